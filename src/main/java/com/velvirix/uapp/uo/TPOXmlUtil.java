/*
 * Reads the text of dom4j elements, child elements or attributes, Base64-decodes it through
 * ApacheBase64Utils, and for the int variants parses the decoded string. The methods keep no
 * state, and decoding or parsing failures propagate to the caller as exceptions.
 */
package com.velvirix.uapp.uo;

import com.velvirix.uapp.StringUtils;
import com.velvirix.uapp.hdown.ApacheBase64Utils;

import org.dom4j.Element;

public class TPOXmlUtil {
	/**
	 * 获得元素值，并根据base64解密后转为String
	 */
	public String getElmentTextToString(Element element) throws Exception {
		return ApacheBase64Utils.decode(element.getText());
	}
	
	
	/**
	 * 获得子元素文本，并根据base64解密后转为String
	 */
	public String getSubElmentTextToString(Element element,String elementName) throws Exception {
		// A blank or missing child returns "" without decoding. The blank check runs on the raw
		// encoded text.
		if(StringUtils.isBlank(element.elementText(elementName)))
			return "";
		else
			return ApacheBase64Utils.decode(element.elementText(elementName));
	}
	
	
	/**
	 * 获得子元素文本，并根据base64解密后转为int
	 */
	public int getSubElmentTextToInt(Element element,String elementName) throws Exception {
		// There is no blank check here, so a child that decodes to an empty string makes
		// Integer.parseInt throw NumberFormatException.
		return Integer.parseInt(ApacheBase64Utils.decode(element.elementText(elementName)));
	}
	
	
	/**
	 * 获得元素属性值，并根据base64解密后转为String
	 */
	public String getAttributeValueToString(Element element,String attributeName) throws Exception {
		return ApacheBase64Utils.decode(element.attributeValue(attributeName));
	}
	
	
	/**
	 *  获得元素属性值，并根据base64解密后转为int
	 */
	public int getAttributeValueToInt(Element element,String attributeName) throws Exception {
		// The blank check runs on the decoded value, so the attribute is decoded twice, and a
		// blank result yields 0 instead of a parse error.
		if(StringUtils.isBlank(ApacheBase64Utils.decode(element.attributeValue(attributeName))))
			return 0;
		else
			return Integer.parseInt(ApacheBase64Utils.decode(element.attributeValue(attributeName)));
	}
}
