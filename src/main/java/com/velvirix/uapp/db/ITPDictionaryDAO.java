/*
 * Declares one lookup that returns a Word for a given pron string.
 */
package com.velvirix.uapp.db;

import com.velvirix.uapp.Word;

public abstract interface ITPDictionaryDAO {

	public abstract Word getDictionary(String pron);

}
