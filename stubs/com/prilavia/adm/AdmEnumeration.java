// Stand-in for the platform class com.prilavia.adm.AdmEnumeration: an enumeration of an ADM model with its constants.
package com.prilavia.adm;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AdmEnumeration extends AdmType {
    /**
     * A constant of the enumeration.
     */
    public static final class ConstEntry {
        public final String name;

        ConstEntry(final String name) {
            this.name = name;
        }
    }

    private final List<ConstEntry> _consts = new ArrayList<ConstEntry>();

    AdmEnumeration(final String name) {
        super(name);
    }

    /**
     * The constants in declaration order.
     */
    public Iterator<ConstEntry> constIterator() {
        return _consts.iterator();
    }

    void addConst(final String name) {
        _consts.add(new ConstEntry(name));
    }
}
