/*
 * Writes single values to the app's private shared preferences file named by prefsName and saves
 * each one at once. put picks the typed editor call from the runtime type of data. EditorSaver
 * then saves the edit through a method looked up by name on the editor interface, and uses
 * commit() when that lookup or call fails.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.autostart.util.Strings;

public class PrefsUtil
{
	/**
	 * Set once in the static block from the second decode call; every put opens the preferences
	 * file under this name.
	 */
	public static final String prefsName;

	static {
		Strings.decode("");
		prefsName = Strings.decode("");
		Strings.decode("");
		Strings.decode("");
		Strings.decode("");
		Strings.decode("");
		Strings.decode("");
		Strings.decode("");
		Strings.decode("");
		Strings.decode("");
		Strings.decode("");
		Strings.decode("");
		Strings.decode("");
		Strings.decode("");
		Strings.decode("");
		Strings.decode("");
		Strings.decode("");
		Strings.decode("");
		Strings.decode("");
		Strings.decode("");
		Strings.decode("");
		Strings.decode("");
		Strings.decode("");
		Strings.decode("");
		Strings.decode("");
	}

    // Saves an editor through a reflectively looked-up method, falling back to commit()
    public static class EditorSaver {
		public static final Method saveMethod = findSaveMethod();
		/**
		 * Looks up a public no-argument method on SharedPreferences.Editor; a null result tells
		 * save to go straight to commit().
		 */
		public static Method findSaveMethod() {
			try {
				Class<?> cls = SharedPreferences.Editor.class;
				return cls.getMethod(Strings.decode(""));
			} catch (NoSuchMethodException unused) {}
			return null;
        }
        public static void save(SharedPreferences.Editor editor) {
			try {
                if (saveMethod != null) {
                    // An IllegalArgumentException, IllegalAccessException or
                    // InvocationTargetException here falls through to commit() below; on success
                    // the method returns without committing.
                    saveMethod.invoke(editor);
                    return;
                }
			} catch (IllegalArgumentException | IllegalAccessException | InvocationTargetException ex) {}
            editor.commit();
		}
	} 
		
    public static void put(Context context, String key, Object data)
    {
        SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        // Only String, Integer, Boolean, Float and Long get typed storage; anything else, such as
        // a Double, is stored as its toString() text, so reading it back needs getString.
        if(data instanceof String) {
            editor.putString(key, (String)data);
        } else if(data instanceof Integer) {
            editor.putInt(key, (Integer)data);
        } else if(data instanceof Boolean) {
            editor.putBoolean(key, (Boolean)data);
        } else if(data instanceof Float) {
            editor.putFloat(key, (Float)data);
        } else if(data instanceof Long) {
            editor.putLong(key, (Long)data);
        } else {
            editor.putString(key, data.toString());
        }
        
        EditorSaver.save(editor);
    }   
    
}
