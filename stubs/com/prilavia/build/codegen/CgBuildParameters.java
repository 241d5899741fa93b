// Stand-in for the platform class com.prilavia.build.codegen.CgBuildParameters: named, typed code generation parameters and their arguments.
package com.prilavia.build.codegen;

import java.io.File;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

public final class CgBuildParameters {
    private final Map<String, AdmParameter> _parameters = new LinkedHashMap<String, AdmParameter>();

    /**
     * A parameter: the types its argument may have, a default, and a converter applied to a String argument.
     */
    public static final class AdmParameter {
        private final CgBuildParameters _parent;
        private final String _name;
        private final Class<?>[] _types;
        private final Object _default;
        private final Map<String, Object> _additionalData = new LinkedHashMap<String, Object>();
        private Function<String, Object> _converter;
        private Object _value;
        private boolean _set;

        private AdmParameter(final CgBuildParameters parent, final String name, final Class<?>[] types, final Object dflt) {
            _parent = parent;
            _name = name;
            _types = types;
            _default = dflt;
        }

        /**
         * Converts a String argument to a File.
         */
        public AdmParameter setStringToFileConverter() {
            _converter = File::new;
            return this;
        }

        /**
         * Converts a String argument to a Boolean ("true", any case, is true).
         */
        public AdmParameter setStringToBooleanConverter() {
            _converter = Boolean::valueOf;
            return this;
        }

        /**
         * Attaches a named datum to the parameter.
         */
        public AdmParameter putAdditionalData(final String key, final Object value) {
            _additionalData.put(key, value);
            return this;
        }

        /**
         * The parameter set this parameter belongs to.
         */
        public CgBuildParameters getParent() {
            return _parent;
        }

        /**
         * The argument (else the default) as text, or <tt>ifNull</tt> when there is none.
         */
        public String getValueAsString(final String ifNull) {
            final Object value = getValue();
            return value == null ? ifNull : value.toString();
        }

        private Object getValue() {
            return _set ? _value : _default;
        }

        private void setArgument(final Object value) {
            if (value != null) {
                boolean typed = false;
                for (Class<?> type : _types) {
                    typed |= type.isInstance(value);
                }
                if (!typed) {
                    throw new IllegalArgumentException("argument of parameter '" + _name + "' cannot be a " + value.getClass().getName());
                }
            }
            _value = value instanceof String && _converter != null ? _converter.apply((String) value) : value;
            _set = true;
        }

        private AdmParameter copyTo(final CgBuildParameters parent) {
            final AdmParameter copy = new AdmParameter(parent, _name, _types, _default);
            copy._converter = _converter;
            copy._additionalData.putAll(_additionalData);
            return copy;
        }
    }

    private CgBuildParameters() {
    }

    /**
     * An empty parameter set.
     */
    public static CgBuildParameters newInstance() {
        return new CgBuildParameters();
    }

    /**
     * Defines a parameter; its argument must be an instance of one of <tt>types</tt> (or null). The description
     * and the required flag document the parameter.
     */
    public AdmParameter newParameter(final String name, final String description, final Class<?>[] types, final boolean required, final Object dflt) {
        final AdmParameter parameter = new AdmParameter(this, name, types, dflt);
        _parameters.put(name, parameter);
        return parameter;
    }

    /**
     * Copies into this set the definitions (not the arguments) of the parameters of <tt>source</tt> whose names
     * pass <tt>filter</tt>; a null filter passes all.
     */
    public CgBuildParameters adoptParameters(final CgBuildParameters source, final Predicate<String> filter) {
        for (AdmParameter parameter : source._parameters.values()) {
            if (filter == null || filter.test(parameter._name)) {
                _parameters.put(parameter._name, parameter.copyTo(this));
            }
        }
        return this;
    }

    /**
     * The parameters by name.
     */
    public Map<String, AdmParameter> getParameters() {
        return Collections.unmodifiableMap(_parameters);
    }

    /**
     * Sets the argument of the parameter <tt>name</tt>; a String is converted by the parameter's converter.
     */
    public void newArgument(final String name, final Object value) {
        parameter(name).setArgument(value);
    }

    /**
     * The argument of the parameter <tt>name</tt>, else its default.
     */
    public Object getValue(final String name) {
        return parameter(name).getValue();
    }

    private AdmParameter parameter(final String name) {
        final AdmParameter parameter = _parameters.get(name);
        if (parameter == null) {
            throw new IllegalArgumentException("unknown parameter '" + name + "'");
        }
        return parameter;
    }
}
