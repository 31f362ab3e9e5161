package wellevia.client;

public class MultiTexID
{
    public int base;
    public int norm;
    public int spec;

    public MultiTexID(int ba, int nor, int spe)
    {
        this.base = ba;
        this.norm = nor;
        this.spec = spe;
    }
}
