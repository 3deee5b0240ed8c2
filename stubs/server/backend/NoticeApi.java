/*
 * Part of the backend stand-in (see BackendServer): notices, messages and help notes.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class NoticeApi {

    static void register(BackendServer server) {
        Store store = server.store;
        // type 1 help notes, type 2 system messages; newest first
        server.route("notice/list", request -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject notice : store.notices) {
                if (notice.get("type").getAsString().equals(request.get("type"))) {
                    rows.add(0, notice);
                }
            }
            return BackendServer.page(request, rows);
        });
    }
}
