/*
 * Declares storage for JijingDetails rows, which JijingCatalogDAO implements against the
 * jijing_Catalog table.
 */
package com.velvirix.uapp.db;

import com.velvirix.uapp.ha.JijingDetails;

import java.util.List;

public abstract interface IJijingCatalogDAO {
    public abstract void insertJijingDetails(JijingDetails paramJijingDetails);


    /**
     * In JijingCatalogDAO the argument is a row offset into a newest-first list, and each call
     * returns at most 20 rows.
     */
    public abstract List<JijingDetails> getJijingDetailsList(int limit);


    public abstract void deleteJijingDetails();


    /**
     * JijingCatalogDAO returns 0 from both bound methods when the table is empty.
     */
    public abstract int getMaxId();

    public abstract int getMinId();

}
