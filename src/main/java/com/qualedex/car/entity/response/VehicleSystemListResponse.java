/*
 * Holds the string list that SelectVehicleSystemPresenter parses with Gson out of a reply's raw
 * data text.
 */
package com.qualedex.car.entity.response;

import java.util.List;

public class VehicleSystemListResponse {
    private List<String> list;

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

}
