package app.analytics;

/**
 * Every method is an argument-free boolean query. The value of each one is decided by the
 * implementing class.
 */
public interface FeatureFlags {

    public abstract boolean c();

    public abstract boolean e();

    public abstract boolean f();

    public abstract boolean g();

    public abstract boolean i();

    public abstract boolean j();

    public abstract boolean q();

    public abstract boolean m();

    public abstract boolean p();

    public abstract boolean s();

    public abstract boolean o();

    public abstract boolean u();

    public abstract boolean v();

    public abstract boolean z();

    public abstract boolean A();

    public abstract boolean C();

    public abstract boolean D();

    public abstract boolean E();

    public abstract boolean F();

    public abstract boolean I();

    public abstract boolean J();
}
