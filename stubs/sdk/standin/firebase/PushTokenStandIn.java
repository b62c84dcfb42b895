/*
 * PushTokenStandIn: a plain stand-in for Firebase's token server (not reachable here). Registered in the
 * manifest as a Firebase component, it is the instance-id that FirebaseMessaging asks for the device's push
 * token, and hands it TOKEN at once; it deletes nothing and never announces a new token.
 */
package standin.firebase;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;
import java.util.Collections;
import java.util.List;

public final class PushTokenStandIn implements FirebaseInstanceIdInternal, ComponentRegistrar {
    public static final String TOKEN = "push-token-standin";

    @Override
    public List<Component<?>> getComponents() {
        return Collections.singletonList(Component.of(new PushTokenStandIn(), FirebaseInstanceIdInternal.class));
    }

    @Override
    public String getId() {
        return "standin";
    }

    @Override
    public String getToken() {
        return TOKEN;
    }

    @Override
    public Task<String> getTokenTask() {
        return Tasks.forResult(TOKEN);
    }

    @Override
    public void deleteToken(String senderId, String scope) {
    }

    @Override
    public void addNewTokenListener(NewTokenListener listener) {
    }
}
