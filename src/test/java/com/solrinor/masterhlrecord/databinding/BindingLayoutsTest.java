package com.solrinor.masterhlrecord.databinding;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.solrinor.masterhlrecord.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

/**
 * Inflates the layout of every binding class that compiles through its own inflate, so a layout
 * that lacks an id, or holds it or its root as another view type, fails here. Bindings still on the
 * pom's excluded list are not on the class path and are skipped.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BindingLayoutsTest {

    @Test
    public void everyCompiledBindingInflatesItsLayout() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        File[] sources = new File("src/main/java/com/solrinor/masterhlrecord/databinding").listFiles();
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (File source : sources) {
            String name = getClass().getPackage().getName() + "." + source.getName().replace(".java", "");
            Class<?> binding;
            try {
                binding = Class.forName(name);
            } catch (ClassNotFoundException excluded) {
                continue;
            }
            try {
                Object result = binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                assertNotNull(name, result);
                inflated++;
            } catch (InvocationTargetException e) {
                failures.add(name + ": " + e.getCause());
            }
        }
        assertFalse("no binding was compiled", inflated == 0);
        assertFalse(String.join("\n", failures), !failures.isEmpty());
    }
}
