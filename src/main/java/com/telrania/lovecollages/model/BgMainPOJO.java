/*
 * Simple mutable holder that pairs a name string with a refcode string, with plain getters and
 * setters.
 */
package com.telrania.lovecollages.model;

public class BgMainPOJO {

    private String name;

    private String refcode;

    public String getName() {
        return name;
    }

    public String getRefcode() {
        return refcode;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setRefcode(final String refcode) {
        this.refcode = refcode;
    }
}
