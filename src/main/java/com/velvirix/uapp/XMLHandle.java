package com.velvirix.uapp;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

import java.io.StringReader;

import javax.xml.parsers.SAXParserFactory;

/**
 * Parses the dictionary reply into a WordXml. Each key, ps, pron, pos, acceptation, orig and
 * trans element, wherever it stands, gives one entry in document order, so entries of one kind
 * stay in step with each other.
 */
public class XMLHandle extends DefaultHandler {

	private WordXml wordXml;
	private StringBuilder text;

	public WordXml parseXml(String xml) throws Exception {
		wordXml = new WordXml();
		SAXParserFactory.newInstance().newSAXParser().parse(new InputSource(new StringReader(xml)), this);
		return wordXml;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		text = new StringBuilder();
	}

	@Override
	public void characters(char[] ch, int start, int length) {
		// The parser may hand one element's text over in several pieces.
		if (text != null) {
			text.append(ch, start, length);
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName) {
		String name = qName.length() > 0 ? qName : localName;
		String value = text == null ? "" : text.toString();
		text = null;
		if ("key".equals(name)) {
			wordXml.setKey(value);
		} else if ("ps".equals(name)) {
			wordXml.getPsList().add(value);
		} else if ("pron".equals(name)) {
			wordXml.getPronList().add(value.trim());
		} else if ("pos".equals(name)) {
			wordXml.getPosList().add(value);
		} else if ("acceptation".equals(name)) {
			wordXml.getAcceptationList().add(value);
		} else if ("orig".equals(name)) {
			wordXml.getOrigList().add(value);
		} else if ("trans".equals(name)) {
			wordXml.getTransList().add(value);
		}
	}
}
