// Stand-in for the platform class com.prilavia.adm.AdmPrimitive: a primitive field type of ADM models.
package com.prilavia.adm;

public final class AdmPrimitive extends AdmType {
    /**
     * The primitive types, with the Java type text of each.
     */
    public enum Type {
        Byte("byte"), Short("short"), Integer("int"), Long("long"), Float("float"), Double("double"),
        Boolean("boolean"), String("String"), Char("char"), Date("java.util.Date"), Currency("java.util.Currency"),
        UUID("java.util.UUID");

        private final String _primitiveTypeName;

        Type(final String primitiveTypeName) {
            _primitiveTypeName = primitiveTypeName;
        }

        public String getPrimitiveTypeName() {
            return _primitiveTypeName;
        }
    }

    private final Type _type;

    AdmPrimitive(final Type type) {
        super(type.getPrimitiveTypeName());
        _type = type;
    }

    public Type getType() {
        return _type;
    }

    /**
     * The Java type text, e.g. <tt>int</tt> or <tt>String</tt>.
     */
    public String getPrimitiveTypeName() {
        return _type.getPrimitiveTypeName();
    }
}
