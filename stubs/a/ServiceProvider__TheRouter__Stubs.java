/*
 * Returns the three services' objects for lookups without parameters, else null; unlike
 * TheRouter's generated tables, initFlowTask adds no flow tasks.
 */
package a;

import android.content.Context;
import com.therouter.flow.Digraph;
import com.therouter.inject.Interceptor;
import com.welmenia.media.assistant.AssistantServiceStandIn;
import com.welmenia.media.finclip.FinclipServiceStandIn;
import com.welmenia.media.router.AssistantService;
import com.welmenia.media.router.FinclipService;
import com.welmenia.media.router.UniappService;
import com.welmenia.media.uniapp.UniappServiceStandIn;

/** The service providers of the stand-ins for the mini-program and assistant modules, as TheRouter's @ServiceProvider table would list them. */
public class ServiceProvider__TheRouter__Stubs implements Interceptor {
    @Override
    @SuppressWarnings("unchecked")
    public <T> T interception(Class<T> clazz, Object... params) {
        if (params.length != 0) return null;
        if (UniappService.class.equals(clazz)) return (T) UniappServiceStandIn.INSTANCE;
        if (FinclipService.class.equals(clazz)) return (T) FinclipServiceStandIn.INSTANCE;
        if (AssistantService.class.equals(clazz)) return (T) AssistantServiceStandIn.INSTANCE;
        return null;
    }

    @Override
    public void initFlowTask(Context context, Digraph digraph) {
    }
}
