/*
 * Serializes any object to a JSON string through one lazily created Jackson ObjectMapper. The
 * mapper does not fail on beans that have no properties, and it writes String values with
 * StringUnicodeSerializer. toJSON asks getGenerator for a generator bound to a fresh StringWriter,
 * writes the object, flushes and closes the generator, and returns the writer's text. A generator
 * that cannot be created, or any generation or I/O error, yields null; errors are also logged.
 */
package com.velvirix.uapp.bn;

import android.util.Log;

import com.velvirix.uapp.StringUnicodeSerializer;

import java.io.IOException;
import java.io.StringWriter;

import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.JsonGenerator;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.SerializationConfig;
import org.codehaus.jackson.map.ser.CustomSerializerFactory;

public class JSONUtil {
    /**
     * Shared by every toJSON call and built on first use inside getMapper, with no synchronization
     * around the null check.
     */
    private static ObjectMapper objectMapper;

    private static ObjectMapper getMapper(){
        if (objectMapper == null){
            objectMapper = new ObjectMapper();
            objectMapper.configure(SerializationConfig.Feature.FAIL_ON_EMPTY_BEANS, false);
            CustomSerializerFactory factory = new CustomSerializerFactory();
            factory.addSpecificMapping(String.class,new StringUnicodeSerializer());
            objectMapper.setSerializerFactory(factory);
        }
        return objectMapper;
    }
    private static JsonGenerator getGenerator(StringWriter out){
        JsonGenerator jsonGenerator = null;
        try {
            // An IOException here is swallowed and null is returned; toJSON treats null as the
            // failure signal.
            jsonGenerator = getMapper().getJsonFactory().createJsonGenerator(out);
        } catch (IOException e) {
        }
        return jsonGenerator;
    }
    public static String toJSON(Object obj){
        StringWriter out = new StringWriter();
        JsonGenerator jsonGenerator = getGenerator(out);
        if (jsonGenerator == null){
            try {
                out.close();
            } catch (IOException e1) {
            }
            return null;
        }else{
            try {
                jsonGenerator.writeObject(obj);
                // The output is read from the StringWriter only after flush and close, so no
                // buffered JSON is left inside the generator.
                jsonGenerator.flush();
                jsonGenerator.close();
                return out.toString();
            } catch (JsonGenerationException e) {
                Log.e("tag","JSON生成错误"+e.getMessage());
            } catch (IOException e) {
                Log.e("tag","JSON输入输出错误"+e.getMessage());
            }
            return null;
        }
    }
}
