/*
 * Turns the current resource Configuration into readable text and saves it when a crash is
 * reported. buildFlagMaps scans Configuration's public static final int constants and groups each
 * constant's name under its value, one SparseArray per name prefix. dumpConfiguration then reads
 * each instance field of the live Configuration, using readConfigValue and flagsToString to
 * replace ints with the matching constant names. onCrash stores the result as one name=value line
 * per field, and stores nothing if the dump is empty or fails.
 */
package app.crash.collector;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.SparseArray;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

import app.autostart.util.Strings;
import org.hera.crash.BaseCollector;
import org.hera.crash.HeraStore;

public class ConfigCollector extends BaseCollector {

    /**
     * Used by onCrash as the source of resources to dump.
     */
    public Context context;

    static {
        Strings.decode("");
    }

    public ConfigCollector(Context context){
        this.context = context;
    }

    /**
     * Builds a fresh map on each call, so nothing is cached between crashes.
     */
    public static Map<String, SparseArray<String>> buildFlagMaps(){
        Map<String, SparseArray<String>> configMap = new HashMap<String, SparseArray<String>>();
        SparseArray<String> screenlayout = new SparseArray<String>();
        SparseArray<String> density = new SparseArray<String>();
        SparseArray<String> keyboard = new SparseArray<String>();
        SparseArray<String> keyboardhidden = new SparseArray<String>();
        SparseArray<String> orientation = new SparseArray<String>();
        SparseArray<String> touchscreen = new SparseArray<String>();
        SparseArray<String> navigation = new SparseArray<String>();
        SparseArray<String> navigationhidden = new SparseArray<String>();
        SparseArray<String> mnc = new SparseArray<String>();

        // Group the static int constants of Configuration by name prefix
        for(Field field : Configuration.class.getFields()){
            // Only constants are grouped, and getInt(null) works only on static fields.
            if(Modifier.isStatic(field.getModifiers()) && Modifier.isFinal(field.getModifiers())){
                boolean isScreenLayout;
                String name = field.getName();
                try {
                    // Checks the prefixes in order and the first match wins, so a name that fits
                    // two prefixes goes into only the earlier group.
                    isScreenLayout = name.startsWith(Strings.decode(""));
                }catch(IllegalArgumentException illegalArgumentException){
                    continue;
                }
                try {
                    if (isScreenLayout) {
                        // getInt throws IllegalArgumentException for non-int constants, which are
                        // skipped below. If two constants in one group share a value, the later
                        // one read replaces the earlier name.
                        screenlayout.put(field.getInt(null), name);
                    } else if (name.startsWith(Strings.decode(""))) {
                        density.put(field.getInt(null), name);
                    } else if (name.startsWith(Strings.decode(""))) {
                        keyboard.put(field.getInt(null), name);
                    } else if (name.startsWith(Strings.decode(""))) {
                        keyboardhidden.put(field.getInt(null), name);
                    } else if (name.startsWith(Strings.decode(""))) {
                        orientation.put(field.getInt(null), name);
                    } else if (name.startsWith(Strings.decode(""))) {
                        touchscreen.put(field.getInt(null), name);
                    } else if (name.startsWith(Strings.decode(""))) {
                        navigation.put(field.getInt(null), name);
                    } else if (name.startsWith(Strings.decode(""))) {
                        navigationhidden.put(field.getInt(null), name);
                    } else if (name.startsWith(Strings.decode(""))) {
                        mnc.put(field.getInt(null), name);
                    }
                }catch(IllegalArgumentException illegalArgumentException){
                    continue;
                }catch (IllegalAccessException ex){
                    continue;
                }
            }
        }
        // Each group is stored under a decoded key, and readConfigValue looks groups up by these
        // same keys.
        configMap.put(Strings.decode(""), screenlayout);
        configMap.put(Strings.decode(""), density);
        configMap.put(Strings.decode(""), keyboard);
        configMap.put(Strings.decode(""), keyboardhidden);
        configMap.put(Strings.decode(""), orientation);
        configMap.put(Strings.decode(""), touchscreen);
        configMap.put(Strings.decode(""), navigation);
        configMap.put(Strings.decode(""), navigationhidden);
        configMap.put(Strings.decode(""), mnc);
        return configMap;
    }

    /**
     * Returns the field's int, a name, or a '+'-joined flag string. Two names get the raw int, and
     * two others are split into flag names. Any other field looks up the group keyed by its
     * upper-cased name plus '_'. For example, a field named orientation looks up "ORIENTATION_".
     * If that group exists and holds a name for the current value, the name is returned.
     */
    public static Object readConfigValue(Map<String, SparseArray<String>> configMap, Configuration config, Field field) throws IllegalAccessException {
        String name = field.getName();
        if(name.equals(Strings.decode(""))
                || name.equals(Strings.decode(""))){
            // These fields are reported as raw integers
            return field.getInt(config);
        }else if(name.equals(Strings.decode(""))){
            return ConfigCollector.flagsToString(configMap.get(Strings.decode("")), field.getInt(config));
        }else if(name.equals(Strings.decode(""))){
            return ConfigCollector.flagsToString(configMap.get(Strings.decode("")), field.getInt(config));
        }
        SparseArray<String> flagNames = configMap.get(name.toUpperCase() + "_");
        // Falls back to the raw int when no group matches the field name, or when the value has no
        // named constant.
        if(null == flagNames)
            return field.getInt(config);
        String s = flagNames.get(field.getInt(config));
        if(null == s)
            return field.getInt(config);
        return s;
    }

    /**
     * Walks the entries in SparseArray's ascending key order and considers only names with the
     * decoded suffix. For each such key that overlaps flags, it appends the name stored under
     * flags & key. For example, flags 0x12 with suffixed keys 0x02 and 0x10 gives "name2+name10".
     * It returns "" when nothing matches.
     */
    public static String flagsToString(SparseArray<String> flagsMap, int flags){
        StringBuilder result = new StringBuilder();
        for(int i = 0; i < flagsMap.size(); i++) {
            int flag = flagsMap.keyAt(i);
            String name = flagsMap.get(flag);
            if(!name.endsWith(Strings.decode("")))
                continue;
            if ((flags & flag) > 0) {
                if(result.length() > 0)
                    result.append('+');
                result.append(flagsMap.get(flags & flag));
            }
        }
        return result.toString();
    }

    /**
     * The context parameter is used here instead of the field.
     */
    public final String dumpConfiguration(Context context){
        try {
            Resources resources = context.getResources();
            Configuration config = resources.getConfiguration();
            StringBuffer buffer = new StringBuffer();

            Map<String, SparseArray<String>> configMap = buildFlagMaps();

            // Uses the runtime class of config, so public fields of a subclass are included too.
            for (Field field : config.getClass().getFields()) {
                try {
                    // Constants are skipped, so only per-instance state is dumped.
                    if(Modifier.isStatic(field.getModifiers())){
                        continue;
                    }
                    String name = field.getName();
                    // Only primitive int fields go through the name lookup; Integer and other
                    // types are printed with their own toString.
                    if(field.getType().equals(Integer.TYPE)){
                        buffer.append(name).append('=').append(readConfigValue(configMap, config, field));
                    }else{
                        // Null fields produce no line at all, not "name=null".
                        if(null == field.get(config)){
                            continue;
                        }
                        buffer.append(name).append('=').append(field.get(config));
                    }
                    // A field that throws is dropped before its newline is written. If it fails on
                    // its second get after the name was appended, a partial "name=" runs into the
                    // next line.
                    buffer.append('\n');
                }catch(IllegalArgumentException ex){
                }catch(IllegalAccessException ex){
                }
            }
            // Returns null both for an empty dump and for any RuntimeException, so callers check
            // only for null.
            if(buffer.length() > 0)
                return buffer.toString();
        }catch(RuntimeException ex){
        }
        return null;
    }

    @Override
    public void onCrash(HeraStore store, Thread t, Throwable e) {
        // A null result means there is nothing to save, so the memory store is left untouched.
        String info = dumpConfiguration(context);
        if(null != info){
            store.getMemoryStore().putFile(Strings.decode(""), info);
        }
    }
}
