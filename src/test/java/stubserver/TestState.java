package stubserver;

/** Test-side state of the stand-in backend: a member is a user with a paid VIP order. */
public final class TestState {

    private TestState() {
    }

    public static void paidVip(Backend b, String username) {
        synchronized (b) {
            b.add("order", b.user(username), "subject", "会员套餐1", "vip", true, "paid", true, "time", Backend.now());
        }
    }
}
