// Stand-in for a shrunk class of an ad SDK's surface handling (S.j_2); only the member built code reads.
package S;

public class j_2 {
    public boolean j;
}
