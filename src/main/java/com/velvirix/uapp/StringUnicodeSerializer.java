package com.velvirix.uapp;

import org.codehaus.jackson.JsonGenerator;
import org.codehaus.jackson.map.JsonSerializer;
import org.codehaus.jackson.map.SerializerProvider;

import java.io.IOException;

/**
 * Jackson 字符串序列化：JSON 的特殊字符照常转义，所有非 ASCII 字符（如中文）写成 \\uXXXX，
 * 生成的 JSON 只含 ASCII。
 */
public class StringUnicodeSerializer extends JsonSerializer<String> {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    @Override
    public void serialize(String value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
        StringBuilder sb = new StringBuilder(value.length() + 2);
        sb.append('"');
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '"':
                    sb.append("\\\"");
                    break;
                case '\\':
                    sb.append("\\\\");
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                case '\t':
                    sb.append("\\t");
                    break;
                default:
                    if (c < 0x20 || c > 0x7e) {
                        sb.append("\\u").append(HEX[(c >> 12) & 0xf]).append(HEX[(c >> 8) & 0xf])
                                .append(HEX[(c >> 4) & 0xf]).append(HEX[c & 0xf]);
                    } else {
                        sb.append(c);
                    }
            }
        }
        sb.append('"');
        // writeRawValue is needed because the quotes and escapes are already in place; writeString
        // would escape them a second time.
        jgen.writeRawValue(sb.toString());
    }
}
