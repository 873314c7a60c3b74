/*
 * Holds the two parts of a looked-up server address; NN_GetUrlUtils joins pact_url followed by
 * domain_url into the final address.
 */
package com.valderio.nnxx.nn_geturl;

public class NN_GetUrlEntity {
    private String domain_url;
    private String pact_url;

    public String getDomain_url() {
        return domain_url;
    }

    public String getPact_url() {
        return pact_url;
    }

    public void setDomain_url(String domain_url) {
        this.domain_url = domain_url;
    }

    public void setPact_url(String pact_url) {
        this.pact_url = pact_url;
    }
}
