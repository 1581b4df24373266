/*
 * Keeps the id and also writes it into the inherited map under id, so requests carry it without
 * the caller adding it by hand.
 */
package com.solmelio.gansu.dao.model.params.sxpolitics;

import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;

public class GovDetailParams extends CommonParams {
    private final String id;

    public GovDetailParams(String id) {
        this.id = id;
        getMap().put("id", id);
    }

    public String getId() {
        return id;
    }
}
