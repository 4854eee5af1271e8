/*
 * Defines a root object identifier and four child arcs under it as shared interface constants.
 */
package curve;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public interface CurveOids {
    static ASN1ObjectIdentifier ROOT = new ASN1ObjectIdentifier("1.3.101");
    /**
     * intern() makes equal identifiers resolve to one shared instance, so repeated uses reuse it.
     */
    static ASN1ObjectIdentifier CHILD_110 = ROOT.branch("110").intern();
    static ASN1ObjectIdentifier CHILD_111 = ROOT.branch("111").intern();
    static ASN1ObjectIdentifier CHILD_112 = ROOT.branch("112").intern();
    static ASN1ObjectIdentifier CHILD_113 = ROOT.branch("113").intern();
}
