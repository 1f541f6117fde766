package com.jalnotro.helpservice.bean.certification.certificationAuthority;

/**
 * No caller reads or sets a field of it; it is only passed on.
 */
public class CertificationAuthorityAutoBrandDataBean {
}
