// Stand-in for the platform class com.prilavia.adm.AdmGenerator: name helpers of the ADM code generator.
package com.prilavia.adm;

public final class AdmGenerator {
    private AdmGenerator() {
    }

    /**
     * The name with its first letter in lower case, e.g. <tt>StatusRequest</tt> gives <tt>statusRequest</tt>.
     */
    public static String toFirstLetterLowercase(final String name) {
        return name.isEmpty() ? name : Character.toLowerCase(name.charAt(0)) + name.substring(1);
    }

    /**
     * The name with its first letter in upper case, e.g. <tt>status</tt> gives <tt>Status</tt>.
     */
    public static String toFirstLetterUppercase(final String name) {
        return name.isEmpty() ? name : Character.toUpperCase(name.charAt(0)) + name.substring(1);
    }
}
