/*
 * Callback interface with one method, OnObtained, which takes no arguments and returns nothing.
 */
package com.briteTro.gdpr;

public interface GDPRListener {
    void OnObtained();
}
