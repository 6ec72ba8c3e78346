/*
 * Checks SessionManager's singleton through a sign-in and a sign-out. saveSession stores the token
 * and profile fields, and clearSession wipes them while the e-mail set by setSavedEmail survives.
 */
package com.selvavio.app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SessionManagerTest {

    @Test
    public void saveThenClearKeepsOnlyTheRememberedEmail() {
        SessionManager session = SessionManager.getInstance(RuntimeEnvironment.getApplication());
        // The test expects no token before saving, so it relies on starting with empty stored
        // data.
        assertNull(session.getToken());

        // The last two arguments are null here; the getters checked below do not read them.
        session.saveSession("tok-1", 7, "Budi", "budi@contoh.co.id", "owner", "http://x/a.png", null, null);
        session.setSavedEmail("budi@contoh.co.id");
        assertTrue(session.isLoggedIn());
        assertEquals("tok-1", session.getToken());
        assertEquals("Budi", session.getUserName());
        assertEquals("http://x/a.png", session.getUserAvatarUrl());

        session.clearSession();
        assertNull(session.getToken());
        assertFalse(session.isLoggedIn());
        assertNull(session.getUserName());
        assertEquals("budi@contoh.co.id", session.getSavedEmail());
    }
}
