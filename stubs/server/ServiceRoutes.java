// Stands in for the backend's service-hall services: the hall's style, the service list by category, the phone directory.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Everything comes from the seed file service.json (config, services, contacts). */
final class ServiceRoutes implements MockServer.Routes {

    private Store store;

    @Override
    public void register(MockServer s) {
        store = s.store();
        s.route("GET", "api/service/client/serviceConfig/getServiceConfig", r -> part("config"));
        s.route("GET", "api/service/client/serviceType/getServiceList", r -> part("services"));
        s.route("GET", "api/service/client/addressBook/getAddressBookList", r -> part("contacts"));
    }

    private JsonElement part(String key) {
        JsonElement service = store.get("service");
        if (service != null && service.isJsonObject() && service.getAsJsonObject().has(key)) return service.getAsJsonObject().get(key);
        return "config".equals(key) ? new JsonObject() : new JsonArray();
    }
}
