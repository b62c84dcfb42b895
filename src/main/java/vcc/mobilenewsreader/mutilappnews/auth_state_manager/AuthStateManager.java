package vcc.mobilenewsreader.mutilappnews.auth_state_manager;

import android.content.Context;
import android.content.SharedPreferences;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.TokenResponse;
import org.json.JSONException;

/**
 * Keeps the one AppAuth {@link AuthState} of the app, stored as JSON in its own SharedPreferences so the
 * sign-in survives a restart. Java, so callers may read it both as {@code getCurrent()} and
 * {@code current}. Token responses arrive on worker threads, hence the synchronisation.
 */
public class AuthStateManager {
  private static final String PREFS_NAME = "AuthState";
  private static final String KEY_STATE = "state";

  private static AuthStateManager instance;

  private final SharedPreferences prefs;
  private AuthState current;

  private AuthStateManager(Context context) {
    prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
  }

  public static synchronized AuthStateManager getInstance(@NonNull Context context) {
    if (instance == null) {
      instance = new AuthStateManager(context);
    }
    return instance;
  }

  /** The stored state, or a new empty one if none was stored. */
  @NonNull
  public synchronized AuthState getCurrent() {
    if (current == null) {
      current = read();
    }
    return current;
  }

  @NonNull
  public synchronized AuthState replace(@NonNull AuthState state) {
    prefs.edit().putString(KEY_STATE, state.jsonSerializeString()).apply();
    current = state;
    return state;
  }

  @NonNull
  public synchronized AuthState updateAfterAuthorization(
      @Nullable AuthorizationResponse response, @Nullable AuthorizationException ex) {
    AuthState state = getCurrent();
    state.update(response, ex);
    return replace(state);
  }

  @NonNull
  public synchronized AuthState updateAfterTokenResponse(
      @Nullable TokenResponse response, @Nullable AuthorizationException ex) {
    AuthState state = getCurrent();
    state.update(response, ex);
    return replace(state);
  }

  private AuthState read() {
    String json = prefs.getString(KEY_STATE, null);
    if (json != null) {
      try {
        return AuthState.jsonDeserialize(json);
      } catch (JSONException e) {
        // A stored state that no longer parses is dropped; the user signs in again.
      }
    }
    return new AuthState();
  }
}
