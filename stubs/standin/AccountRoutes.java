// Stand-in for the app server's account, share and user endpoints (model/EncryptService): accounts, mailed codes, sessions, share ids and bindings kept in memory.
package standin;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class AccountRoutes {
    private AccountRoutes() {}

    /** account -> password; account -> customer id; account -> device (phone_code) of its last login. */
    static final Map<String, String> passwords = new ConcurrentHashMap<>();
    static final Map<String, String> ids = new ConcurrentHashMap<>();
    static final Map<String, String> sessions = new ConcurrentHashMap<>();
    /** The mailbox: the code last mailed to each e-mail, until it is used once. */
    public static final Map<String, String> codes = new ConcurrentHashMap<>();
    /** reset token -> customer id, good for one reset. */
    static final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** device -> its share id; device -> the key (inviter, ip or backup) it was bound to. */
    public static final Map<String, String> shareIds = new ConcurrentHashMap<>();
    public static final Map<String, String> bindings = new ConcurrentHashMap<>();
    private static final SecureRandom random = new SecureRandom();

    static void register(Map<String, BackendServer.Route> routes) {
        routes.put("/app/api/account", AccountRoutes::account);
        routes.put("/app/api/sendCode", r -> {
            String email = r.param("email");
            if (!passwords.containsKey(String.valueOf(email))) return fail("该邮箱未注册");
            codes.put(email, String.format("%06d", random.nextInt(1_000_000)));
            return BackendServer.ok(null);
        });
        routes.put("/app/api/verifyCode", r -> {
            String email = String.valueOf(r.param("email"));
            if (!String.valueOf(r.param("code")).equals(codes.get(email))) return fail("验证码错误");
            codes.remove(email);
            String token = UUID.randomUUID().toString();
            tokens.put(token, ids.get(email));
            return BackendServer.ok(Map.of("token", token, "customer_id", ids.get(email)));
        });
        routes.put("/app/api/resetPassword", r -> {
            String id = r.param("customer_id");
            String password = r.param("password");
            if (id == null || !tokens.remove(String.valueOf(r.param("token")), id)) return fail("验证已失效");
            if (password == null || password.isEmpty()) return fail("密码不能为空");
            ids.forEach((account, accountId) -> { if (accountId.equals(id)) passwords.put(account, password); });
            return BackendServer.ok(null);
        });
        routes.put("/app/api/checkSession", r -> BackendServer.ok(
                String.valueOf(r.param("phone_code")).equals(sessions.get(String.valueOf(r.param("account"))))));
        routes.put("/app/api/actions", r -> BackendServer.ok(r.json("account/actions.json")));
        routes.put("/app/api/shareConfig", r -> BackendServer.ok(r.json("account/shareConfig.json")));
        routes.put("/app/api/serverConfig", r -> BackendServer.ok(r.json("account/serverConfig.json")));
        routes.put("/app/api/shareId", r -> BackendServer.ok(Map.of("share_id",
                shareIds.computeIfAbsent(String.valueOf(r.param("phone_code")), d -> String.valueOf(1000 + shareIds.size())))));
        routes.put("/app/api/bindBook", r -> bind(r.param("phone_code"), r.param("key")));
        routes.put("/app/api/bindAccount", r -> bind(r.param("phone_code"), r.param("key")));
        routes.put("/app/api/bindBookWithCode", r -> bind(r.param("code"), r.param("key")));
        routes.put("/static/mzsm.html", r -> {
            r.exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            return r.text("account/mzsm.html").getBytes(java.nio.charset.StandardCharsets.UTF_8);
        });
    }

    /** type "zhuce" creates the account, "login" checks its password and opens a session on the device. */
    private static Object account(BackendServer.Request r) {
        String account = r.param("account");
        String password = r.param("password");
        if (account == null || account.isEmpty() || password == null || password.isEmpty()) return fail("账号或密码不能为空");
        if ("zhuce".equals(r.param("type"))) {
            if (passwords.putIfAbsent(account, password) != null) return fail("该账号已注册");
            ids.put(account, String.valueOf(10000 + ids.size()));
            return BackendServer.ok(null);
        }
        if (!password.equals(passwords.get(account))) return fail("账号或密码错误");
        sessions.put(account, String.valueOf(r.param("phone_code")));
        return BackendServer.ok(Map.of("account", account, "customer_id", ids.get(account)));
    }

    private static Object bind(String device, String key) {
        if (device == null || key == null || key.isEmpty()) return fail("参数错误");
        bindings.put(device, key);
        return BackendServer.ok(true);
    }

    private static Map<String, Object> fail(String msg) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", 400);
        body.put("msg", msg);
        return body;
    }
}
