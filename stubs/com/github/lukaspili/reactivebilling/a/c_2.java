// Stand-in for the billing service's purchase types.
package com.github.lukaspili.reactivebilling.a;

public enum c_2 {
    PRODUCT
}
