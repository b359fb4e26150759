package functions;

/** A one-argument callback; every callback of the code is one, so each passes as cc.l_2 too. */
public interface Callback extends cc.l_2 {
}
