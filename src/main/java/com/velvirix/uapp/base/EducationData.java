/*
 * Education levels, with each level's grade or year options at the same index.
 */
package com.velvirix.uapp.base;

public class EducationData {
	public static final  String[] EDUCATION={"高中","大学","研究生","博士","其它"};
	public static final String[][] CLASS={{"高一","高二","高三"},{"大一","大二","大三","大四"},{"研一","研二","研三"},{"博士"},{"其它"}};
}
