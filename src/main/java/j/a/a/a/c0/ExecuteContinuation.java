package j.a.a.a.c0;

/**
 * Saved state for a suspended execute call, resumed through q.
 */
@h.o.j.a.e_2(c = "no.zenronix.tenant.components.universalLinks.LinkProcessor", f = "LinkProcessor.kt", l = 90, m = "execute")
public final class ExecuteContinuation extends h.o.j.a.c_2 {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object result;
    public int label;
    public final LinkProcessor linkProcessor;

    public ExecuteContinuation(LinkProcessor linkProcessor, h.o.d_2<? super ExecuteContinuation> completion) {
        super((h.o.d_2) completion);
        this.linkProcessor = linkProcessor;
    }

    @Override
    public final Object q(Object result) {
        this.result = result;
        // Setting the sign bit marks this as a resumption so execute reuses this state object.
        this.label |= Integer.MIN_VALUE;
        return LinkProcessor.execute(this.linkProcessor, null, this);
    }
}
