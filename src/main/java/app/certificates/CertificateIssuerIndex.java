/*
 * Indexes CA certificates by subject name so that the issuer of a certificate can be found by name
 * and then confirmed by signature. The constructor groups certificates into insertion-ordered sets
 * keyed by subject principal. findIssuer takes the set matching the certificate's issuer name and
 * returns the first member whose public key verifies the signature, or null. Equality and hashing
 * follow the map.
 */
package app.certificates;

import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

import intrinsics.Strings;

public final class CertificateIssuerIndex implements IssuerLookup {
   public final LinkedHashMap certificatesBySubject;

   public CertificateIssuerIndex(X509Certificate... caCerts) {
      Strings.checkNotNullParameter(caCerts, "caCerts");
      LinkedHashMap map = new LinkedHashMap();

      for (X509Certificate caCert : caCerts) {
         X500Principal subject = caCert.getSubjectX500Principal();
         Strings.checkNotNullExpressionValue(subject, "caCert.subjectX500Principal");
         // Several CAs with the same subject share one set; a certificate passed twice is kept
         // once, because X509Certificate equality compares encodings.
         Object certificates = map.get(subject);
         if (certificates == null) {
            certificates = new LinkedHashSet();
            map.put(subject, certificates);
         }

         ((Set) certificates).add(caCert);
      }

      this.certificatesBySubject = map;
   }

   @Override
   public X509Certificate findIssuer(X509Certificate certificate) {
      X500Principal issuer = certificate.getIssuerX500Principal();
      // An unknown issuer name returns null without trying any signature check.
      Set candidates = (Set) this.certificatesBySubject.get(issuer);
      if (candidates == null) {
         return null;
      }

      for (Object candidate : candidates) {
         X509Certificate caCert = (X509Certificate) candidate;
         try {
            // verify throws on a mismatch, so candidates are tried in insertion order and the
            // first that verifies wins.
            certificate.verify(caCert.getPublicKey());
            return caCert;
         } catch (Exception e) {
            // Signature does not match this candidate; try the next one.
         }
      }

      return null;
   }

   @Override
   public boolean equals(Object obj) {
      // Two indexes are equal when they map equal subjects to equal certificate sets.
      return obj == this
         || obj instanceof CertificateIssuerIndex
            && Strings.areEqual(((CertificateIssuerIndex) obj).certificatesBySubject, this.certificatesBySubject);
   }

   @Override
   public int hashCode() {
      return this.certificatesBySubject.hashCode();
   }
}
