/*
 * Groups three int ids, base, norm and spec, set by the constructor and left public and mutable.
 */
package wellevia.client;

public class MultiTexID
{
    public int base;
    public int norm;
    public int spec;

    public MultiTexID(int base, int norm, int spec)
    {
        this.base = base;
        this.norm = norm;
        this.spec = spec;
    }
}
