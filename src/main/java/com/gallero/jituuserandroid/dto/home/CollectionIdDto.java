package com.gallero.jituuserandroid.dto.home;

import com.gallero.jituuserandroid.api.DefaultResult;

/**
 * Result of adding a product to the favourites.
 */
public class CollectionIdDto extends DefaultResult {

    private int collectionId;

    public int getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(int collectionId) {
        this.collectionId = collectionId;
    }
}
