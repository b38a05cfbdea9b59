/*
 * A single method, so a lambda can act as the styles, as HomeTest does.
 */
package com.google.android.ads.nativetemplates;

/**
 * Styles for a native ad template. The template's caller hands them to setStyles, and the template
 * applies them.
 */
public interface TemplateStyles {
    void apply();
}
