/*
 * Holds a single relationNum string from a reply, with a getter and setter.
 */
package com.qualedex.car.entity.response;

public class AXBContactResponse {
    private String relationNum;

    public String getRelationNum() {
        return relationNum;
    }

    public void setRelationNum(String relationNum) {
        this.relationNum = relationNum;
    }

}
