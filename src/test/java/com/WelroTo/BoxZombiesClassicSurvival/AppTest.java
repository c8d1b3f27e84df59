/*
 * Checks the packaged archive target/app.ap_ against the generated R and BuildConfig classes by
 * searching aapt2 dump output.
 */
package com.WelroTo.BoxZombiesClassicSurvival;

import static org.junit.Assert.*;
import java.lang.reflect.Field;
import org.junit.Test;

public class AppTest {
    static String dump(String what) throws Exception {
        // Returns aapt2's whole standard output; exit status and stderr go unchecked.
        return new String(new ProcessBuilder("aapt2", "dump", what, "target/app.ap_").start().getInputStream().readAllBytes());
    }

    @Test public void everyRIdNamesItsResource() throws Exception {
        // Dots become underscores so dumped names match R field names.
        String out = dump("resources").replace('.', '_');
        int count = 0;
        for (Class<?> type : R.class.getDeclaredClasses())
            for (Field f : type.getFields()) {
                assertTrue(f.getName(), out.contains(String.format("resource 0x%08x %s/%s\n",
                        f.getInt(null), type.getSimpleName(), f.getName())));
                count++;
            }
        // Equal counts mean the dump lists no resource missing from R.
        assertEquals(count, out.split("resource 0x").length - 1);
    }

    @Test public void badgingMatchesBuildConfig() throws Exception {
        // Only the start of the badging output is compared.
        assertTrue(dump("badging").startsWith(String.format("package: name='%s' versionCode='%d' versionName='%s'",
                BuildConfig.APPLICATION_ID, BuildConfig.VERSION_CODE, BuildConfig.VERSION_NAME)));
    }
}
