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
        // type 1 usage terms, type 2 privacy policy; the text at the top level of the reply
        server.route("notice/aboutUs", request -> {
            for (JsonObject text : store.about) {
                if (text.get("type").getAsString().equals(request.get("type"))) {
                    return top(text);
                }
            }
            throw new BackendServer.Refusal("没有该内容");
        });
        server.route("notice/androidVersion", request -> top(store.version));
    }

    private static JsonObject top(JsonObject fields) {
        JsonObject reply = fields.deepCopy();
        reply.addProperty("code", 200);
        reply.addProperty("msg", "查询成功");
        return reply;
    }
}
