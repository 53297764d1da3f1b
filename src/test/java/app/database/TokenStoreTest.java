package app.database;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The token store keeps the token it is given and gives it back, also to a new store. */
@RunWith(RobolectricTestRunner.class)
public class TokenStoreTest {

    @Test
    public void keepsAndReturnsTheToken() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("", TokenStore.getInstance(context).getToken());

        TokenStore.getInstance(context).setToken("user-42-token");

        assertEquals("user-42-token", TokenStore.getInstance(context).getToken());
        assertEquals("user-42-token", new TokenStore(context).getToken());
    }
}
