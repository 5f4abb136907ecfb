package com.velvirix.uapp.vocab;

import static org.junit.Assert.assertEquals;

import com.velvirix.uapp.pu.NumberChangeToChinese;

import org.junit.Test;

/** Chapter numbers in Chinese numerals, as the document catalog shows them. */
public class NumberChangeToChineseTest {

    @Test
    public void chapterNumbers() {
        assertEquals("一", NumberChangeToChinese.numberToChinese(1));
        assertEquals("九", NumberChangeToChinese.numberToChinese(9));
        assertEquals("十", NumberChangeToChinese.numberToChinese(10));
        assertEquals("十二", NumberChangeToChinese.numberToChinese(12));
        assertEquals("二十", NumberChangeToChinese.numberToChinese(20));
        assertEquals("三十五", NumberChangeToChinese.numberToChinese(35));
        assertEquals("一百", NumberChangeToChinese.numberToChinese(100));
        assertEquals("一百零五", NumberChangeToChinese.numberToChinese(105));
        assertEquals("一百一十", NumberChangeToChinese.numberToChinese(110));
        assertEquals("一千零一十", NumberChangeToChinese.numberToChinese(1010));
    }
}
