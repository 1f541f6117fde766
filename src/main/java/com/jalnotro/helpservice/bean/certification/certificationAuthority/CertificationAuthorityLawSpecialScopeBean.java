package com.jalnotro.helpservice.bean.certification.certificationAuthority;

/**
 * One special scope of law practice offered when a lawyer applies for certification; the views
 * only receive the list.
 */
public class CertificationAuthorityLawSpecialScopeBean {
}
