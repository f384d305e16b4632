/*
 * Read-only holder of one text value, set in the constructor and read back through
 * getManufacturer.
 */
package com.telleno.ngage.Models;

/**
 * A SIM card shown in the SIM picker, named by its manufacturer.
 */
public class SIMS_Model {

    String manufacturer;

    public SIMS_Model(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getManufacturer() {
        return manufacturer;
    }
}
