/*
 * A final mutation whose two transaction-taking overrides always throw. It passes its key and
 * precondition to f_2, returns null from d, and gets its equality, hash and text from the
 * inherited h, i and j.
 */
package mutation;

import db.k_2;
import db.r_2;
import mutation.d_2;
import mutation.f_2;
import mutation.i_2;
import mutation.m_2;
import hb.b_2;
import r9.q_2;

/**
 * A mutation that may only be used inside transactions; applying it
 * directly always fails.
 */
public final class VerifyMutation extends f_2 {
  @Override
  public void b(r_2 transaction, i_2 version) {
    // b_2.a builds the exception that is thrown here, so this call never returns normally.
    throw b_2.a("VerifyMutation should only be used in Transactions.");
  }

  public VerifyMutation(k_2 key, m_2 precondition) {
    super(key, precondition);
  }

  @Override
  public d_2 a(r_2 transaction, d_2 version, q_2 serverTransformResults) {
    throw b_2.a("VerifyMutation should only be used in Transactions.");
  }

  @Override
  public d_2 d() {
    return null;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || VerifyMutation.class != o.getClass()) {
      return false;
    }
    return h((VerifyMutation) o);
  }

  @Override
  public int hashCode() {
    return i();
  }

  @Override
  public String toString() {
    return "VerifyMutation{" + j() + "}";
  }
}
