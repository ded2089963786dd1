package model;

/** The discount mode: device subsidy (공시지원금) or the selective plan discount (선택약정). */
public enum ContractType { GONGSI, CHOICE }
