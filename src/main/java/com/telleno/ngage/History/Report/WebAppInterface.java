/*
 * Wraps an int array so page JavaScript can call getDataAsJson and get text such as "[3, 5, 1]".
 */
package com.telleno.ngage.History.Report;

import android.content.Context;
import android.webkit.JavascriptInterface;

import java.util.Arrays;

public class WebAppInterface {

    Context context;
    int[] data;

    public WebAppInterface(Context context, int[] data) {
        this.context = context;
        this.data = data;
    }

    @JavascriptInterface
    public String getDataAsJson() {
        return Arrays.toString(data);
    }
}
