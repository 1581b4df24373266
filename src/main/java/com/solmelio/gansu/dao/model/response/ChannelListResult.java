/*
 * Channel-list reply: an id and two lists of raw JSON objects. DaoTest shows the child-channel
 * call copying the reply's children into list and setting children to null, and treating an empty
 * id as a failure.
 */
package com.solmelio.gansu.dao.model.response;

import com.solmelio.gansu.common.base.CommonResponse;

import java.util.List;
import java.util.Map;

public class ChannelListResult extends CommonResponse {
    public String id;
    /**
     * Gson reads each entry as a map, so numbers inside arrive as Double.
     */
    public List<Map<String, Object>> list;
    public List<Map<String, Object>> children;

    public String getId() {
        return id;
    }

    public List<Map<String, Object>> getChildren() {
        return children;
    }

    public void setList(List<Map<String, Object>> list) {
        this.list = list;
    }

    public void setChildren(List<Map<String, Object>> children) {
        this.children = children;
    }
}
