package com.jalnotro.helpservice.mvp.fragment.certification.certificationAuthority;

/**
 * Screen 8194 (上传材料), opened from the personal centre's certification-authority entry and
 * from the failed individual-business certification page to start the flow again. That entry
 * of the certification flow is CertificationAuthorityFragment (individual or enterprise merchant,
 * gated on real-name status); this name routes to it with its layout and bindings.
 */
public class SpecialEnterFragment extends CertificationAuthorityFragment {
}
