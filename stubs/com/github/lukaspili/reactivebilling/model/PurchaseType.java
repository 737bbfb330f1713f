// Stand-in for the billing service's purchase types.
package com.github.lukaspili.reactivebilling.model;

public enum PurchaseType {
    PRODUCT
}
