/*
 * Declares the documentCatalog operations that DocumentCatalogDAO implements.
 */
package com.velvirix.uapp.db;

import com.velvirix.uapp.ua.DocumentCatalog;

import java.util.List;

public abstract interface IDocumentCatalogDAO {

	public abstract DocumentCatalog getDocumentCatalog(int catalogArticle,String currentTitle, String collectTitle);

	public abstract List<DocumentCatalog> getAllDocumentCatalog();

	public abstract List<DocumentCatalog>  getAllDocumentCatalogByArticle(int catalogArticle);

	public abstract void insertDocumentCatalog(DocumentCatalog articleCatalog);

	/**
	 * The parameter is named catalogArticle, but DocumentCatalogDAO matches it against the row id
	 * column.
	 */
	void deleteWrongQuestionById(int catalogArticle);

	void updateWrongQuestion(int catalogArticle,String currentTitle);
}
