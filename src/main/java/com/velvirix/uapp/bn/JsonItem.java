/*
 * Has a getter but no setter, so reflective parsing fills content.
 */
package com.velvirix.uapp.bn;

/**
 * assents_mp3.json 中的一项：{"content": "<资源文件名>"}
 */
public class JsonItem {

    private String content;

    public String getContent() {
        return content;
    }
}
