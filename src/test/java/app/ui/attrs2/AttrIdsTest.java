/*
 * Checks by reflection that each public static int[] field of AttrIds is strictly increasing, e.g.
 * {3, 5, 9} passes but {3, 3} fails at index 1, and that at least 214 such arrays exist.
 */
package app.ui.attrs2;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;

public class AttrIdsTest {
    @Test
    public void everyTableIsStrictlyAscending() throws IllegalAccessException {
        int tables = 0;
        for (Field field : AttrIds.class.getFields()) {
            if (field.getType() != int[].class || !Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            int[] ids = (int[]) field.get(null);
            for (int i = 1; i < ids.length; i++) {
                assertTrue(field.getName() + " at index " + i, ids[i - 1] < ids[i]);
            }
            tables++;
        }
        assertTrue(tables >= 214);
    }
}
